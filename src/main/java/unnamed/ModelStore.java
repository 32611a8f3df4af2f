/*
 * Lazily creates one process-wide store for a list of DebugModel objects, using double-checked
 * locking on a volatile field. getModels hands out the live list itself, so changes made by
 * callers show in the store and clearModels empties the same list.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class ModelStore {
   /**
    * Volatile keeps a second thread from seeing a partly constructed instance after the unlocked
    * null check.
    */
   private static volatile ModelStore instance;
   private List<DebugModel> models = new ArrayList<>();

   /**
    * The context matters only on the first call; later calls return the existing instance and
    * ignore it.
    */
   public static ModelStore getInstance(Context context) {
      if (instance == null) {
         synchronized (ModelStore.class) {
            if (instance == null) {
               instance = new ModelStore(context);
            }
         }
      }

      return instance;
   }

   private ModelStore(Context context) {
   }

   public List<DebugModel> getModels() {
      return this.models;
   }

   public ModelStore addModel(DebugModel model) {
      return this;
   }

   public DebugModel getModel(long id) {
      return null;
   }

   public ModelStore clearModels() {
      this.models.clear();
      return this;
   }

   public void reportModel(DebugModel model) {
   }

   public void refresh() {
   }
}
