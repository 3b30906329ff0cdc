/*
 * Shows the user's saved resource collections in a vertical list and keeps it in step with the
 * view model's LiveData. onCreate inflates the data-binding layout, gets the view model, wires the
 * list and its click handlers, and then starts observing. A tap converts the stored record into a
 * ResourceEntity and opens ReadDetailActivity. A long press passes the record's objectId to the
 * view model for deletion.
 */
package com.sollevo.en.grammar.jetpack.star.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityResourceCollectsBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceCollectAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.viewmodel.ResourceCollectsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ResourceCollectsActivity extends BaseActivity {
    private ActivityResourceCollectsBinding binding;
    /**
     * The observer fills this list in place and then notifies the adapter, so it is never
     * reassigned after the adapter receives it.
     */
    private List<ResourceCollectDbEntity> collectList = new ArrayList<>();

    private ResourceCollectAdapter adapter;

    private ResourceCollectsViewModel viewModel;

    /** 收藏 Db 实体 转 资源详情用的 ResourceEntity（用于跳转 ReadDetailActivity） */
    private ResourceEntity toResourceEntity(ResourceCollectDbEntity db) {
        ResourceEntity e = new ResourceEntity();
        e.setObjectId(db.getObjectId());
        e.setImgUrl(db.getImgUrl());
        e.setVideoUrl(db.getVideoUrl());
        e.setTitle(db.getTitle());
        e.setContent(db.getContent());
        e.setAuthor(db.getAuthor());
        e.setAuthorIcon(db.getAuthorIcon());
        e.setSize(db.getSize());
        e.setDownNum(db.getDownNum());
        e.setBaiduContent(db.getBaiduContent());
        e.setKuakeContent(db.getKuakeContent());
        e.setVip(db.isVip());
        e.setClassify(db.getClassify());
        e.setGone(db.isGone());
        e.setEbookFileUrl(db.getEbookFileUrl());
        e.setEbookClassify(db.getEbookClassify());
        return e;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resource_collects);

        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ResourceCollectsViewModel.class);

        // initView must run before observeData, because the observer calls
        // adapter.notifyDataSetChanged and would hit a null adapter otherwise.
        initView();
        observeData();
    }

    private void initView() {
        binding.pubTitleBar.setActivity(this);
        binding.pubTitleBar.setTitle(getString(R.string.my_collect_text));

        adapter = new ResourceCollectAdapter(collectList, this);
        binding.collectList.setLayoutManager(new LinearLayoutManager(this));
        binding.collectList.setAdapter(adapter);

        adapter.setOnItemClickListener((collectDb, pos) -> {
            ResourceEntity entity = toResourceEntity(collectDb);
            Intent intent = new Intent(ResourceCollectsActivity.this, ReadDetailActivity.class);
            // The key must match the one the detail screen reads. putExtra only accepts the entity
            // because ResourceEntity is a Serializable or Parcelable type.
            intent.putExtra("ReadDetailActivity_entity", entity);
            startActivity(intent);
        });

        adapter.setOnItemLongClickListener((collectDb, pos) -> {
            viewModel.deleteCollect(ResourceCollectsActivity.this, collectDb.getObjectId());
            // Returns true to report the long press as handled.
            return true;
        });
    }

    /**
     * 观察收藏列表数据
     */
    private void observeData() {
        viewModel.getCollectList().observe(this, list -> {
            // The list is cleared before refilling, so a null list from the LiveData shows as
            // empty instead of keeping stale rows.
            collectList.clear();
            if (list != null) {
                collectList.addAll(list);
            }
            // A full refresh fits here because the whole list was just replaced.
            adapter.notifyDataSetChanged();
            // The empty hint and the list are mutually exclusive, so exactly one of them is
            // visible after each update.
            if (collectList.isEmpty()) {
                binding.emptyHint.setVisibility(View.VISIBLE);
                binding.collectList.setVisibility(View.GONE);
            } else {
                binding.emptyHint.setVisibility(View.GONE);
                binding.collectList.setVisibility(View.VISIBLE);
            }
        });
    }
}
