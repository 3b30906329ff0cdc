package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import java.util.Comparator;

/**
 * Raw Comparator for ClassInfoEntity that orders via ClassifyListObserver.compareById. Any
 * other element type throws ClassCastException.
 */
public final class ClassInfoComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ClassifyListObserver.compareById((ClassInfoEntity) left, (ClassInfoEntity) right);
    }
}
