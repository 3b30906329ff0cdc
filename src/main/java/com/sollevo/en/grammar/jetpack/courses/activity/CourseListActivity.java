/*
 * Lists a subset of the courses in App.app.allClassInfoEntityList, chosen by a remote setting. The
 * intent extra names which field of that setting to use. That field holds a JSON array of object
 * ids, and the setting's first field holds a JSON array of titles indexed in step with the chosen
 * field. Matching courses keep the order of the global list and are submitted to a new adapter.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityCourseListJBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.courses.adapter.CourseListAdapter;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseListViewModel;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {
    ActivityCourseListJBinding binding;
    CourseListViewModel viewModel;
    CourseListAdapter adapter;
    String settString;
    String courseIdJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CourseListViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_list_j);
        WhiteStatusBarHelper.apply(this,binding.titleBarContainer);
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        getIntentData();
        loadData();
    }

    private void getIntentData() {
        // The extra is read as Serializable and cast. A value that is not a String throws
        // ClassCastException.
        settString = (String) getIntent().getSerializableExtra("CourseListActivity_sett");
    }

    private void loadData() {
        Gson gson = new Gson();
        // The id JSON is resolved only when the extra is set and the global list is non-empty.
        // Otherwise courseIdJson stays null, Gson returns null for it, and the list shown is
        // empty.
        if (!TextUtils.isEmpty(settString)) {
            List<ClassInfoEntity> allClassInfoEntityList = App.app.allClassInfoEntityList;
            if (allClassInfoEntityList != null && allClassInfoEntityList.size() > 0) {
                SettParam settParams = ComBusinessUtils.getInstance().getSettParam("dChLP001");
                List<String> titles = gson.fromJson(settParams.getSettOne(), new TypeToken<List<String>>() {
                }.getType());
                // settTwo, settThree, settFour and settSix use titles 0 to 3 in that order. Any
                // other value leaves both the title and courseIdJson unset.
                if (settString.equals("settTwo")) {
                    binding.pubTitleBar.setTitle(titles.get(0));
                    courseIdJson = settParams.getSettTwo();
                } else if (settString.equals("settThree")) {
                    binding.pubTitleBar.setTitle(titles.get(1));
                    courseIdJson = settParams.getSettThree();
                } else if (settString.equals("settFour")) {
                    courseIdJson = settParams.getSettFour();
                    binding.pubTitleBar.setTitle(titles.get(2));
                } else if (settString.equals("settSix")) {
                    courseIdJson = settParams.getSettSix();
                    binding.pubTitleBar.setTitle(titles.get(3));
                }
            }
        }
        // For ids ["a","b"], only entities whose objectId is "a" or "b" are kept. Their order
        // follows the global list, not the id array.
        List<String> ids = gson.fromJson(courseIdJson, new TypeToken<List<String>>() {
        }.getType());
        List<ClassInfoEntity> list = new ArrayList<>();
        List<ClassInfoEntity> allClassInfoEntityList = App.app.allClassInfoEntityList;
        if (allClassInfoEntityList != null){
            if (ids != null) {
                for (ClassInfoEntity item: allClassInfoEntityList) {
                    if (ids.contains(item.getObjectId())){
                        list.add(item);
                    }
                }
            }
        }
        // The adapter is created here because loadData runs only from onCreate.
        binding.pubTitleBar.setActivity(this);
        adapter = new CourseListAdapter(this);
        binding.courseRecyclerView.setAdapter(adapter);
        adapter.submitList(list);
    }
}
