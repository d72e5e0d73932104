package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's mapper, which brings in the library's
 * through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selrovik.remindmedicine.DataBinderMapperImpl());
  }
}
