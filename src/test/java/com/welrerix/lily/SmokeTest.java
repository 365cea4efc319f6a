package com.welrerix.lily;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launcherStarts() {
        assertNotNull(Robolectric.buildActivity(CustomizedListView.class).setup().get());
        assertNotNull(RuntimeEnvironment.getApplication().getResources().getLayout(com.welrerix.emojicon.R$layout.emojicons));
    }
}
