// Stand-in for the app-level mapper that a data-binding build generates in package
// androidx.databinding: it starts from the app module's mapper, com.ixvator.hrms.DataBinderMapperImpl,
// whose collectDependencies brings in the mappers of the other parts (base, ats, pms, timesheet,
// asset, trip, com.mv.engine). The app mapper is looked up by name, so this file builds even
// when the hrms sources are left out of a build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.ixvator.hrms.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // No app module in this build: only mappers added later are asked.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
