/*
 * Stand-in for the FancyButton library (stubs/), which no registry here serves: a plain button
 * that shows its text and, beside it, the icon given to setIconResource.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
