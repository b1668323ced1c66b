// Stand-in for android.databinding.DataBindingUtil (data binding runtime, not served by any
// registry): inflates a layout and binds it with its generated class
// <app package>.databinding.<LayoutName>Binding (e.g. fragment_mine -> FragmentMineBinding),
// through that class's static bind(View, DataBindingComponent).
package android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    /** The app sets no default component. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent,
                                                        DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached to the parent, inflate returns the parent: the layout is its last child.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        Context context = inflater.getContext();
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            if (part.length() > 0) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return (T) Class.forName(name.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, root, bindingComponent);
        } catch (InvocationTargetException e) {
            // bind itself failed, e.g. on a view whose tag is not the layout's
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no binding class for layout " + name, e);
        }
    }
}
