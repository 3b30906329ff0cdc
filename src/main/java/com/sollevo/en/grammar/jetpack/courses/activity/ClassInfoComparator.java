package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import java.util.Comparator;

/**
 * Raw Comparator for ClassInfoEntity that orders via ClassifyBmobActivity$4.compareClassInfo. Any
 * other element type throws ClassCastException.
 */
public final class ClassInfoComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ClassifyBmobActivity$4.compareById((ClassInfoEntity) obj, (ClassInfoEntity) obj2);
    }
}
