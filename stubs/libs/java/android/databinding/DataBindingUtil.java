// Stand-in for the Android data-binding runtime 3.x (not served): inflates a layout and binds it through the app's generated binding class, or gives null when the layout has none.
package android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Locale;

public class DataBindingUtil {

    private static DataBindingComponent sDefaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                 boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChild = parent != null && attachToParent;
        int startChildren = useChild ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = useChild ? parent.getChildAt(startChildren) : view;
        return bind(root, layoutId, bindingComponent);
    }

    /**
     * The mapper: a layout marked by the binding compiler (root tag "layout/name_0") binds through the
     * app's generated class databinding.NameBindingImpl(DataBindingComponent, View); any other layout
     * gives null.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent bindingComponent) {
        if (!(root.getTag() instanceof String) || !((String) root.getTag()).startsWith("layout/")) {
            return null;
        }
        Context context = root.getContext();
        String name = context.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : name.split("_")) {
            if (part.isEmpty()) continue;
            className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        className.append("BindingImpl");
        try {
            Constructor<?> constructor = Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(bindingComponent, root);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + name, e);
        }
    }
}
