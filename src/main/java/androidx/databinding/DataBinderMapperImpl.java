/*
 * Registers a single mapper in its constructor, so the merged lookup has it in place before any
 * binding is requested.
 */
package androidx.databinding;

/**
 * The data-binding compiler writes this mapper for each app; DataBindingUtil looks it up by this name.
 * It hands on to the app module's mapper, which collects the SDK's and the adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnovo.baseapplication.DataBinderMapperImpl());
  }
}
