/*
 * Checks, under Robolectric's application context, that StaticVar lookups give an empty string
 * when the key or JSON field is missing, and the field's value when it is present.
 */
package com.welrerix.lily;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticVarTest {
    @Test
    public void missingValuesAnswerEmpty() {
        assertEquals("", StaticVar.getStr(RuntimeEnvironment.getApplication(), "+15550001"));
        // An empty input and a JSON object without the field both give an empty string, not null.
        assertEquals("", StaticVar.getFromJson("", "regid"));
        assertEquals("", StaticVar.getFromJson("{\"name\":\"x\"}", "regid"));
        assertEquals("r1", StaticVar.getFromJson("{\"regid\":\"r1\"}", "regid"));
    }
}
