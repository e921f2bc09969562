package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationStateListenerTest {
    @Test
    public void showsTheButtonAndReportsItShown() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.INVISIBLE);
        FloatingActionButtonImpl fabImpl = new FloatingActionButtonImpl(view);
        AtomicInteger shown = new AtomicInteger();
        // true marks this as a show animation.
        AnimationStateListener listener = new AnimationStateListener(fabImpl, true, new VisibilityListenerWrapper(shown::incrementAndGet));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // At start the view turns visible, the state becomes 2 and the impl keeps the running
        // animator.
        listener.onAnimationStart(animator);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(2, fabImpl.animationState);
        assertSame(animator, fabImpl.animator);
        // At end the state returns to 0, the animator is let go and the visibility listener is
        // called once.
        listener.onAnimationEnd(animator);
        assertEquals(0, fabImpl.animationState);
        assertNull(fabImpl.animator);
        assertEquals(1, shown.get());
    }
}
