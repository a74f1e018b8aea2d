package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands every lookup to the app's root mapper,
 * which collects the mappers of the feature modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelvinex.pstr.DataBinderMapperImpl());
  }
}
