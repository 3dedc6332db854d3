package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil creates by name. It merges the app's own mapper, and
 * through its collectDependencies the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.branetix.DataBinderMapperImpl());
  }
}
