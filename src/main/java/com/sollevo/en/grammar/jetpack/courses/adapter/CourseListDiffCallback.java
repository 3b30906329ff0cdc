/*
 * Holds static equality rules that list diffing uses for courses and for categories that carry
 * their own course lists. Item checks decide whether two entries are the same record, and content
 * checks decide whether that record's row must be redrawn. The category content check reuses both
 * course checks on the nested list.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;

import java.util.List;
import java.util.Objects;

/**
 * 课程列表 DiffUtil 判定（ClassInfo 与分类附带课程列表）。
 */
public final class CourseListDiffCallback {

    private CourseListDiffCallback() {
    }

    /**
     * Compares only fields a course row shows; Objects.equals lets either side be null, while
     * learn count and the free flag are compared as primitives.
     */
    public static boolean areClassInfoContentsSame(ClassInfoEntity oldItem, ClassInfoEntity newItem) {
        return oldItem.getLearnCount() == newItem.getLearnCount()
                && Objects.equals(oldItem.getClassTitle(), newItem.getClassTitle())
                && Objects.equals(oldItem.getClassImgUrl(), newItem.getClassImgUrl())
                && Objects.equals(oldItem.getClassNum(), newItem.getClassNum())
                && Objects.equals(oldItem.getClassType(), newItem.getClassType())
                && oldItem.isClassFree() == newItem.isClassFree();
    }

    /**
     * Matches first on an objectId that is non-null and equal; otherwise it falls back to
     * classObjectId. Example: both objectIds null and both classObjectIds "c1" gives true, while
     * all four null gives false.
     */
    public static boolean areClassInfoItemsSame(ClassInfoEntity oldItem, ClassInfoEntity newItem) {
        if (Objects.equals(oldItem.getObjectId(), newItem.getObjectId()) && oldItem.getObjectId() != null) {
            return true;
        }
        return oldItem.getClassObjectId() != null
                && Objects.equals(oldItem.getClassObjectId(), newItem.getClassObjectId());
    }

    /**
     * The same reference, including both null, counts as equal; one null or a size difference does
     * not. Courses are compared pairwise by index, so a reordered list counts as changed.
     */
    private static boolean areClassInfoListsSame(List<ClassInfoEntity> oldList, List<ClassInfoEntity> newList) {
        if (oldList == newList) {
            return true;
        }
        if (oldList == null || newList == null || oldList.size() != newList.size()) {
            return false;
        }
        for (int i = 0; i < oldList.size(); i++) {
            if (!areClassInfoItemsSame(oldList.get(i), newList.get(i))
                    || !areClassInfoContentsSame(oldList.get(i), newList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Because the nested list is included, a change to any contained course redraws the whole
     * category row.
     */
    public static boolean areClassifyContentsSame(ClassifyMallEntity oldItem, ClassifyMallEntity newItem) {
        return Objects.equals(oldItem.getClassifyTitle(), newItem.getClassifyTitle())
                && Objects.equals(oldItem.getClassfiyDes(), newItem.getClassfiyDes())
                && Objects.equals(oldItem.getClassifyImgUrl(), newItem.getClassifyImgUrl())
                && areClassInfoListsSame(oldItem.getClassInfoEntity(), newItem.getClassInfoEntity());
    }

    public static boolean areClassifyItemsSame(ClassifyMallEntity oldItem, ClassifyMallEntity newItem) {
        // Categories are matched by tag alone; two null tags count as the same category.
        return Objects.equals(oldItem.getClassifyTag(), newItem.getClassifyTag());
    }
}
