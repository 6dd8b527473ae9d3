// Stand-in for AndroidX View Binding's ViewBinding interface (the library is not served here).
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: holds the views of one layout, reached from its root. */
public interface ViewBinding {
    View getRoot();
}
