// Stand-in for the app-level mapper that a data-binding build generates in package
// androidx.databinding: it starts from the app module's mapper, com.ixvator.hrms.DataBinderMapperImpl,
// whose collectDependencies brings in the mappers of the other parts (base, ats, pms, timesheet,
// asset, trip, com.mv.engine). The mappers are looked up by name, so this file builds whichever
// parts a build holds; when the app module's mapper is not in the build, the parts' mappers that
// are get added directly.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.ixvator.hrms.DataBinderMapperImpl";
    static final String[] PART_MAPPERS = {
            "com.ixvator.base.DataBinderMapperImpl",
            "com.ixvator.pms.DataBinderMapperImpl",
            "com.ixvator.ats.DataBinderMapperImpl",
            "com.ixvator.timesheet.DataBinderMapperImpl",
            "com.ixvator.trip.DataBinderMapperImpl",
            "com.ixvator.asset.DataBinderMapperImpl",
            "com.mv.engine.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        if (!addByName(APP_MAPPER)) {
            for (String name : PART_MAPPERS) {
                addByName(name);
            }
        }
    }

    private boolean addByName(String className) {
        try {
            addMapper((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
