// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingUtil inflates or
// takes a layout and builds its binding through the app mapper, which picks the binding class by
// the layout id and checks the root's "layout/<name>_0" tag. A layout that no mapper in the build
// knows is bound by the binding class name the mappers would use.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent, null);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent, Class<?> bindingClass) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            if (parent.getChildCount() - startChildren == 1) {
                return bind(bindingComponent, parent.getChildAt(parent.getChildCount() - 1), layoutId, bindingClass);
            }
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId, bindingClass);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            layoutId = layoutIdOfTag(root, (String) tagObj);
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            binding = bindByName(bindingComponent, root, layoutId);
        }
        return (T) binding;
    }

    /**
     * Binds root as bindingClass (a generated *Binding class) when its Impl is in the build and
     * root carries the layout's tag; else as the mappers say.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId,
            Class<?> bindingClass) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null && (bindingClass == null || bindingClass.isInstance(existing))) {
            return (T) existing;
        }
        if (bindingClass != null && hasLayoutTag(root, layoutId)) {
            ViewDataBinding binding = construct(bindingClass.getName() + "Impl", bindingComponent, root);
            if (binding != null) {
                return (T) binding;
            }
        }
        return bind(bindingComponent, root, layoutId);
    }

    private static boolean hasLayoutTag(View root, int layoutId) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        try {
            return ((String) tag).endsWith("/" + root.getResources().getResourceEntryName(layoutId) + "_0");
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A new className(component, root), or null when that class is not in the build. */
    private static ViewDataBinding construct(String className, DataBindingComponent component, View root) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
        try {
            return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    /** Parts whose generated bindings may hold a layout, in the order the app mapper asks them. */
    private static final String[] BINDING_PACKAGES = {
            "com.ixvator.hrms", "com.ixvator.base", "com.ixvator.pms", "com.ixvator.ats",
            "com.ixvator.timesheet", "com.ixvator.trip", "com.ixvator.asset",
    };

    /**
     * For a layout that no mapper in the build knows (its part's mapper is left out of a build),
     * builds the binding class the mappers would: <part>.databinding.<LayoutName>BindingImpl, when
     * the root carries that layout's "layout/<name>_0" tag.
     */
    private static ViewDataBinding bindByName(DataBindingComponent component, View root, int layoutId) {
        String name;
        try {
            name = root.getResources().getResourceEntryName(layoutId);
        } catch (RuntimeException e) {
            return null;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).endsWith("/" + name + "_0")) {
            return null;
        }
        StringBuilder simple = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                simple.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        simple.append("BindingImpl");
        for (String pkg : BINDING_PACKAGES) {
            ViewDataBinding binding = construct(pkg + ".databinding." + simple, component, root);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    /** The binding whose root is view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** The binding of the layout that holds view (view itself or one of its parents), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        while (view != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(view);
            if (binding != null) {
                return (T) binding;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    /** The layout resource named by a "layout/<name>_0" root tag, or 0. */
    private static int layoutIdOfTag(View root, String tag) {
        int slash = tag.indexOf('/');
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || slash < 0 || underscore <= slash) {
            return 0;
        }
        String name = tag.substring(slash + 1, underscore);
        return root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
    }

    public static String convertBrIdToString(int id) {
        return sMapper.convertBrIdToString(id);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }
}
