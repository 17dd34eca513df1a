/*
 * Lets data binding find the app's layout bindings by merging in the app package's mapper.
 */
package androidx.databinding;

/**
 * Registers the app's mapper with data binding, as the data binding compiler does for an app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysanor.indiatrend.snakevideostatus.DataBinderMapperImpl());
    }
}
