/*
 * Pins the behaviour of two StringUtils checks: isMobile accepts exactly eleven digits beginning
 * 13 to 19, and compareVersion returns true only when the first version is strictly newer than the
 * second.
 */
package com.selrovik.cymvvm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone check gates the login code request; the version compare decides the update offer. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void isMobileAcceptsOnlyElevenDigitsStartingWith13To19() {
        assertTrue(StringUtils.isMobile("13812345678"));
        assertFalse(StringUtils.isMobile("12812345678"));
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile("138123456789"));
        assertFalse(StringUtils.isMobile("1381234567a"));
    }

    @Test
    public void compareVersionIsTrueOnlyForAStrictlyNewerVersion() {
        // Parts are compared as numbers, not text, so 10 beats 9, and the test expects the leading
        // v to be tolerated.
        assertTrue(StringUtils.compareVersion("v1.10", "1.9"));
        assertTrue(StringUtils.compareVersion("1.0.2", "1.0.1"));
        // A missing trailing part counts as zero: 1.2.1 is newer than 1.2, but 1.2.0 only equals
        // it and gives false.
        assertTrue(StringUtils.compareVersion("1.2.1", "1.2"));
        assertFalse(StringUtils.compareVersion("1.2.0", "1.2"));
        assertFalse(StringUtils.compareVersion("1.0.1", "1.0.1"));
        assertFalse(StringUtils.compareVersion("1.0", "1.0.3"));
    }
}
