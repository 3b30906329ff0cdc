/*
 * Builds the list of course categories, each holding its courses sorted by level, and adds one to
 * a course's learn count on the server. loadAllCourses first gets a settings record whose settOne
 * holds the category JSON. It takes that record from the app's cached settings if present, or else
 * queries Bmob by a fixed objectId and stores the result in App.app.settParams. It then parses the
 * JSON, takes the full course list from CourseListRepository, and groupAndDeliver attaches courses
 * to categories by tag. A failure at either step goes to the caller's getDataFail.
 */
package com.sollevo.en.grammar.jetpack.main.repository;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.xuexiang.xutil.net.type.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AllLevelCourseRepository {
    public void loadAllCourses(Context context, ComListener.GetDataListener listener) {
        //获取最新课程分类参数
        loadLatestCourseSettParam(context, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String message) {
                listener.getDataFail(message);
            }

            @Override
            public void getDataSuccess(Object data) {
                SettParam settParam = (SettParam) data;

                //Gson将课程分类信息解析成对象集合
                Gson gson = new Gson();
                // settOne is non-empty here, because loadLatestCourseSettParam succeeds only then.
                // A null parse result is replaced by an empty list so groupAndDeliver can always
                // iterate it.
                List<ClassifyMallEntity> list = gson.fromJson(settParam.getSettOne(), new TypeToken<List<ClassifyMallEntity>>() {
                }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The anonymous listener below can only capture effectively final locals, and list
                // may be reassigned above, hence this copy.
                final List<ClassifyMallEntity> finalList = list;

                //从缓存仓库获取全量课程列表
                CourseListRepository.getInstance().loadCourseList(false, new ComListener.GetDataListener() {
                    @Override
                    public void getDataFail(String message) {
                        listener.getDataFail(message);
                    }

                    @Override
                    public void getDataSuccess(Object data) {
                        // CourseListRepository delivers its cached List<ClassInfoEntity>, so this
                        // unchecked cast holds; groupAndDeliver tolerates a null list.
                        List<ClassInfoEntity> classInfoEntities = (List<ClassInfoEntity>) data;
                        groupAndDeliver(finalList, classInfoEntities, listener);
                    }
                });
            }
        });
    }

    //“levelId”字段的升序比较器
    private static final class LevelIdComparator implements Comparator<ClassInfoEntity> {
        @Override
        public int compare(ClassInfoEntity o1, ClassInfoEntity o2) {
            // Both ids are compared as Integer values, so the order is numeric: levels 10, 2, 3
            // sort as 2, 3, 10.
            return Integer.valueOf(o1.getLevelId()).compareTo(Integer.valueOf(o2.getLevelId()));
        }
    }

    //按课程分类标签分组课程列表
    private void groupAndDeliver(List<ClassifyMallEntity> classifyList,
                                 List<ClassInfoEntity> classList, ComListener.GetDataListener listener) {
        // 初始化分组映射表
        HashMap<String, List<ClassInfoEntity>> groupMap = new HashMap<>();

        // 使用 classifyLevelTag 作为分组键
        if (classList != null) {
            for (ClassInfoEntity entity : classList) {
                String levelTag = entity.getClassifyLevelTag();
                // A course with a null or empty classifyLevelTag joins no group and so never
                // appears under any category.
                if (TextUtils.isEmpty(levelTag)) continue;

                // Groups keep the incoming order, newest update first from the query, until they
                // are sorted below.
                List<ClassInfoEntity> group = groupMap.get(levelTag);
                if (group == null) {
                    group = new ArrayList<>();
                    groupMap.put(levelTag, group);
                }
                group.add(entity);
            }
        }

        // 为每个分类注入实体集
        for (ClassifyMallEntity classify : classifyList) {
            // A category whose tag matches no course gets an empty list. A course whose tag
            // matches no category is dropped. If two categories share a tag, both receive the same
            // list instance.
            List<ClassInfoEntity> entities = groupMap.get(classify.getClassifyTag());
            if (entities == null) {
                entities = new ArrayList<>();
            }

            // 排序和设置实体
            entities.sort(new LevelIdComparator());
            classify.setClassInfoEntity(entities);
        }

        // The caller gets the parsed category objects themselves, now mutated to carry their
        // courses.
        listener.getDataSuccess(classifyList);
    }

    //获取最新课程分类参数
    private void loadLatestCourseSettParam(Context context, ComListener.GetDataListener listener) {
        String mallClassifySettId = "37e038824c";
        // The cached record is used only when its settOne is non-empty; otherwise the server is
        // asked again.
        SettParam settParam_spec = ComBusinessUtils.getInstance().getSettParam(mallClassifySettId);

        if (settParam_spec != null && !TextUtils.isEmpty(settParam_spec.getSettOne())) {
            listener.getDataSuccess(settParam_spec);
        } else {
            BmobQuery<SettParam> query = new BmobQuery<>();
            query.addWhereEqualTo("objectId", mallClassifySettId);

            query.setLimit(1);
            query.findObjects(new FindListener<SettParam>() {
                @Override
                public void done(List<SettParam> list, BmobException e) {
                    if (e != null) {
                        listener.getDataFail(e.getMessage());
                    } else {
                        // An empty result or a null first element is reported as the generic
                        // load-failure string.
                        if (list != null && !list.isEmpty() && list.get(0) != null) {
                            SettParam settParam = list.get(0);
                            if (!TextUtils.isEmpty(settParam.getSettOne())) {
                                //放进缓存仓库以便以后使用
                                if (App.app != null && App.app.settParams != null) {
                                    // An entry with the same objectId is overwritten in place;
                                    // otherwise the record is appended. This keeps repeated loads
                                    // from adding another copy.
                                    boolean replaced = false;
                                    for (int i = 0; i < App.app.settParams.size(); i++) {
                                        if (mallClassifySettId.equals(App.app.settParams.get(i).getObjectId())) {
                                            App.app.settParams.set(i, settParam);
                                            replaced = true;
                                            break;
                                        }
                                    }
                                    if (!replaced) {
                                        App.app.settParams.add(settParam);
                                    }
                                }
                                listener.getDataSuccess(settParam);
                            } else {
                                // A record that exists but has an empty settOne counts as a
                                // failure and is not cached.
                                listener.getDataFail(context.getString(R.string.toast_getdata_failure));
                            }
                        } else {
                            listener.getDataFail(context.getString(R.string.toast_getdata_failure));
                        }
                    }
                }
            });
        }
    }

    //更新课程学习人数
    public void updateLearnCount(ClassInfoEntity entity, ComListener.GetDataListener listener) {
        // An entity without an objectId cannot be updated on the server, so this fails early. The
        // listener may be null throughout this method.
        if (entity == null || entity.getObjectId() == null) {
            if (listener != null) {
                listener.getDataFail("课程信息无效");
            }
            return;
        }
        // 更新学习人数（同步更新本地对象）
        entity.setLearnCount(entity.getLearnCount() + 1);
        // 服务器端以原子递增方式累加，不覆盖其他用户的累加结果
        entity.increment("learnCount");

        entity.setTingClass(entity.isTingClass());
        entity.setGone(entity.isGone());
        entity.setClassFree(entity.isClassFree());

        // Only the server write is reported back. On success the listener receives a message
        // string, not the entity.
        entity.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    // 更新成功
                    if (listener != null) {
                        listener.getDataSuccess("学习人数更新成功");
                    }
                } else {
                    // 更新失败（本地对象保持新值，但服务器未更新）
                    if (listener != null) {
                        listener.getDataFail("更新失败：" + e.getMessage());
                    }
                }
            }
        });
    }
}
