/*
 * Tells a listener when something leaves a parent, in one of two ways. Without a view, it adds a
 * zero-size ObservableRemoveView as a probe and relays that probe's callback. With a view, it
 * watches the parent's hierarchy for removal of that exact child. Exceptions thrown by the
 * listener are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {

    public static void bindRemoveListener(ViewGroup parent, View view, final ObservableRemoveView.OnRemoveListener listener) {
        // With no parent nothing is attached and the listener is never called.
        if(parent == null){
            return;
        }
        if(view == null){
            ObservableRemoveView observerView = new ObservableRemoveView(parent.getContext());
            parent.addView(observerView, 0, 0);
            observerView.setRemoveListener(new ObservableRemoveView.OnRemoveListener() {
                @Override
                public void onRemove() {
                    if(listener != null) {
                        try{
                            listener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }else{
            // A ViewGroup holds a single hierarchy listener, so this replaces any listener set
            // earlier on parent, including one from a previous call.
            parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    // The match is by reference, so only this exact view triggers the callback.
                    if(listener != null && view == child) {
                        try{
                            listener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    public static void clearRemoveListener(ViewGroup parent, ObservableRemoveView.OnRemoveListener listener){

    }
}
