package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. Generated in the app module by the data binding
 * compiler: it merges the app's mapper, whose collectDependencies brings in the base adapters and
 * the rewards library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.caltalio.krishe.rental.DataBinderMapperImpl());
  }
}
