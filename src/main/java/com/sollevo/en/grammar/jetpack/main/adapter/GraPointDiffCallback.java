/*
 * Compares list entries for ListAdapter, with rules only for GrammarPointEntity. Identity uses
 * objectId, or title when either id is null, and content uses the complete flag plus the content
 * text. Any other pair, including a GrammarPointEntity against another type, falls back to
 * reference equality.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;

import java.util.Objects;

/**
 * 语法要点差异回调类
 * 继承自DiffUtil.ItemCallback，用于RecyclerView的ListAdapter
 * 泛型参数T表示列表中元素的类型
 */
class GraPointDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /**
     * 判断两个Item是否代表相同的对象
     * 
     * @param oldItem 旧数据项
     * @param newItem 新数据项
     * @return 如果两个Item表示相同的对象则返回true，否则返回false
     */
    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        if (oldItem instanceof GrammarPointEntity && newItem instanceof GrammarPointEntity) {
            GrammarPointEntity oldGP = (GrammarPointEntity) oldItem;
            GrammarPointEntity newGP = (GrammarPointEntity) newItem;
            // Example: an old id "p1" and a null new id fall back to comparing titles.
            if (oldGP.getObjectId()!=null && newGP.getObjectId()!=null){
                return oldGP.getObjectId().equals(newGP.getObjectId());
            }else {
                return Objects.equals(oldGP.getTitle(), newGP.getTitle());
            }
        }
        return oldItem == newItem; // 若类型不同，直接比较对象引用
    }

    /**
     * 判断两个Item的内容是否相同
     * 
     * @param oldItem 旧数据项
     * @param newItem 新数据项
     * @return 如果两个Item的内容相同则返回true，否则返回false
     */
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        if (oldItem instanceof GrammarPointEntity && newItem instanceof GrammarPointEntity) {
            GrammarPointEntity oldGP = (GrammarPointEntity) oldItem;
            GrammarPointEntity newGP = (GrammarPointEntity) newItem;

            // Title is not part of the content check, so changing only the title, with the same
            // content and complete flag, does not rebind the row.
            return (oldGP.isComplete() == newGP.isComplete()) &&
                    Objects.equals(oldGP.getContent(), newGP.getContent());
        }
        return oldItem == newItem;
    }
}
