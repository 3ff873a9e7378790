/*
 * Launches MainActivity under Robolectric and runs the main looper once so posted start-up work
 * finishes. It then walks the content view depth-first and prints the text of every visible
 * TextView in layout order, each in square brackets. It asserts nothing, so it passes whenever the
 * activity starts.
 */
package com.belvinia.adusquiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts MainActivity under Robolectric, its host here, and prints
 * the words of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so text from screens that are not
        // showing is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button labels print too, since Button extends TextView.
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
