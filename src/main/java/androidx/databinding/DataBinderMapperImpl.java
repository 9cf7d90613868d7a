package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil starts from. It hands on to the app module's mapper,
 * which names the library mappers in its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.elbero.hta.DataBinderMapperImpl());
  }
}
