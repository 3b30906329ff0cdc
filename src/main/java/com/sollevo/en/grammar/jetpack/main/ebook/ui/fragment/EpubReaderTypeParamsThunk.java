/*
 * Zero-argument function whose behavior is fixed by kind. Kind 0 runs
 * EpubReaderFragment.deferredSetup on holder. Any other kind reads the b field of an a2_2 holder,
 * collects the descriptor of each type-parameter serializer it offers, and passes that list, or
 * null, to z1_2.b.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import m3.b_2;

import app.serialization.core.a2_2;
import app.serialization.core.o0;
import app.serialization.core.z1_2;

/**
 * EpubReaderTypeParamsThunk: 用于延迟执行 EpubReaderFragment 中的函数，或收集类型参数的描述符。
 */
public final class EpubReaderTypeParamsThunk implements Function0 {
    public final int kind;
    public final Object holder;

    public EpubReaderTypeParamsThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.deferredSetup((EpubReaderFragment) holder);

            // 收集各类型参数序列化器的描述符，没有时传 null
            default -> {
                o0 generatedSerializer = ((a2_2) holder).b;
                // A null b and a null array from typeParametersSerializers both leave
                // typeDescriptors null.
                b_2[] typeSerializers = generatedSerializer != null ? generatedSerializer.typeParametersSerializers() : null;
                ArrayList typeDescriptors = null;
                if (typeSerializers != null) {
                    // Sized exactly to the array and filled in the same order: two serializers
                    // give a two-element list, and an empty array gives an empty list, not null.
                    typeDescriptors = new ArrayList<>(typeSerializers.length);
                    for (b_2 serializer : typeSerializers) {
                        typeDescriptors.add(serializer.getDescriptor());
                    }
                }
                yield z1_2.b(typeDescriptors);
            }
        };
    }
}
