package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name, as the data-binding compiler writes it:
 * it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sollevo.en.grammar.DataBinderMapperImpl());
    }
}
