/*
 * Zero-argument function whose behavior is fixed by kind. Kind 0 runs
 * EpubReaderFragment.deferredPrepare on the stored object. Any other kind treats it as a
 * FileResource, opens fileRes.a and returns the outcome as an m value rather than throwing.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import kotlin.jvm.functions.Function0;

import org.readium.r2.shared.util.file.FileResource;
import org.readium.r2.shared.util.m;

/**
 * EpubReaderOpenThunk: 用于延迟执行 EpubReaderFragment 中的函数，或以只读方式打开文件资源。
 */
public final class EpubReaderOpenThunk implements Function0 {
    public final int kind;
    public final Object resource;

    public EpubReaderOpenThunk(Object resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.deferredPrepare((EpubReaderFragment) resource);
            // 打开文件，成功或失败都包装为结果对象返回
            default -> {
                FileResource fileRes = (FileResource) resource;
                m openResult;
                try {
                    m.a_2 companion = m.a;
                    // Mode "r" opens the file read-only; a missing or unopenable file raises
                    // FileNotFoundException, which is caught below.
                    RandomAccessFile raf = new RandomAccessFile(fileRes.a, "r");

                    // Only dereferences the companion, so a null one would fail here; the returned
                    // Class is discarded.
                    companion.getClass();
                    openResult = new m.c_2<>(raf);
                } catch (FileNotFoundException e) {
                    m.a_2 companion = m.a;
                    companion.getClass();
                    // The caught exception itself is stored in m.b_2, so the cause stays available
                    // to whoever inspects the result.
                    openResult = new m.b_2<>(e);
                }
                yield openResult;
            }
        };
    }
}
