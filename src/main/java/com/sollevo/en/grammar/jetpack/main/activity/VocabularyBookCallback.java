/*
 * Adapts a one-argument Kotlin function to one of two actions chosen by kind. With kind 0 it
 * passes the argument to MyVocabularyBookActivity.showNoteDialogFor for the target activity. With
 * any other kind it applies every entry of the target's c list to the argument and returns Unit.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.internal.format.OptionalFormatStructure;

/**
 * 生词本回调函数类
 * 实现Function1接口，接收单个参数并返回Object类型结果
 * 根据操作类型执行不同的回调操作
 */
public final class VocabularyBookCallback implements Function1 {
    /** 操作类型标识，用于区分不同的回调操作 */
    public final int kind;
    
    /** 目标对象，根据类型指向不同的组件实例 */
    public final Object target;

    /**
     * 构造生词本回调函数实例
     * 
     * @param target 目标对象，对应不同类型的组件实例
     * @param kind 操作类型标识，0表示显示备注对话框
     */
    public VocabularyBookCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 调用回调函数，根据操作类型执行不同的操作
     * 
     * @param p0 传入的参数对象，根据类型进行不同的处理
     * @return 处理结果，根据操作类型返回不同类型的结果
     */
    @Override
    public final Object invoke(Object p0) {
        // The target's type must match kind: a MyVocabularyBookActivity for 0 and an
        // OptionalFormatStructure otherwise, or the casts below throw ClassCastException.
        switch (this.kind) {
            case 0:
                // 显示备注对话框，处理生词本实体对象
                return MyVocabularyBookActivity.showNoteDialogFor((MyVocabularyBookActivity) this.target, (VocabularyBookDbEntity) p0);
            default:
                // 其他操作，遍历目标结构中的各项并逐一作用于参数
                for (OptionalFormatStructure.a_2 entry : (ArrayList<OptionalFormatStructure.a_2>) ((OptionalFormatStructure) this.target).c) {
                    entry.a.c(p0, entry.b);
                }
                return Unit.INSTANCE;
        }
    }
}
