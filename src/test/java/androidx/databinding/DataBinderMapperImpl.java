package androidx.databinding;

import android.view.View;

/**
 * Test-side stand-in for the app-level mapper that DataBindingUtil loads by name, while the generated one
 * (src/main/java/androidx/databinding/DataBinderMapperImpl.java, with com.sollevo.en.grammar.DataBinderMapperImpl)
 * is still out of the build because not all of its 69 binding classes compile. It finds a layout's binding the way
 * the generated mapper names it: root tag "layout/<name>_0" gives com.sollevo.en.grammar.databinding.<Name>BindingImpl.
 * Delete this file once the generated mapper is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                Object tag = view.getTag();
                if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                    return null;
                }
                String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
                StringBuilder className = new StringBuilder("com.sollevo.en.grammar.databinding.");
                for (String part : name.split("_")) {
                    if (!part.isEmpty()) {
                        className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                    }
                }
                try {
                    return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
                            .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no binding for " + tag, e);
                }
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
