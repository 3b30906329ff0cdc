/*
 * Receives each category list from the LiveData, sorts the courses inside every category by
 * numeric id, then submits the list to the activity's adapter. A null list is submitted as is.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import androidx.lifecycle.Observer;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;

import java.util.List;

/** 分类数据变化时按 id 排序各分类下的课程，再提交给列表。 */
class ClassifyListObserver implements Observer<List<ClassifyMallEntity>> {

    public ClassifyListObserver(ClassifyBmobActivity activity) {
        this.activity = activity;
    }

    /**
     * Compares ids by integer value. For ids 2 and 10 the result is negative, so 2 comes first.
     */
    public static int compareById(ClassInfoEntity a, ClassInfoEntity b) {
        final Integer idA = Integer.valueOf(a.getId());
        final Integer idB = Integer.valueOf(b.getId());
        return idA.compareTo(idB);
    }

    @Override
    public void onChanged(List<ClassifyMallEntity> classifyMallEntitys) {
        if (classifyMallEntitys != null) {
            for (ClassifyMallEntity itemEntity : classifyMallEntitys){
                if (itemEntity.getClassInfoEntity() != null) {
                    // List.sort reorders in place, so the lists held by the view model's entities
                    // change as well.
                    itemEntity.getClassInfoEntity().sort(ClassifyListObserver::compareById);
                }
            }
        }
        ClassifyBmobActivity.getClassifyAdapter(this.activity).submitList(classifyMallEntitys);
    }

    final ClassifyBmobActivity activity;
}
