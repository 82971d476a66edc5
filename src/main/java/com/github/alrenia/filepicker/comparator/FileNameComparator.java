/*
 * Sorts files by lowercased name in natural order. Each name is split into runs of digits and
 * non-digits: digit runs compare by numeric value, and other runs go to a Collator for the default
 * locale. The public two-argument compareNatural always supplies that collator. The private
 * overload holds the digit logic, plus a character-by-character path used when its collator is
 * null.
 */
package com.github.alrenia.filepicker.comparator;

import java.io.File;
import java.text.Collator;

public class FileNameComparator extends FileComparator {
    public FileNameComparator(boolean ascending) {
        super(ascending);
    }

    @Override
    protected int comp(File lhs, File rhs) {
        // Lowercasing both names first makes names that differ only in case compare as 0.
        return compareNatural(lhs.getName().toLowerCase(), rhs.getName().toLowerCase());
    }

    /**
     * Natural order comparison method.
     * By using java.text.Collator to compare substrings of adjacent non-digits.
     *
     * @param str1 String 1
     * @param str2 String 2
     * @return int <ul>
     * <li>  negative if str1 < str2.</li>
     * <li>  0 if str1 = str2.</li>
     * <li>  positive if str1 > str2.</li>
     * </ul>
     */
    public static int compareNatural(String str1, String str2) {
        return compareNatural(str1, str2, false, java.text.Collator.getInstance());
    }

    /**
     * Natural order comparison method.<br/>
     * Digit runs are compared by numeric value; other runs by the collator,
     * or character by character when no collator is given.
     *
     * @param str1         String 1
     * @param str2         String 2
     * @param caseSencible true:case Sencible / false:case-insensitive
     * @param collator     java.text.Collator instance.
     * @return int <ul>
     * <li>  negative if str1 < str2.</li>
     * <li>  0 if str1 = str2.</li>
     * <li>  positive if str1 > str2.</li>
     * </ul>
     */
    private static int compareNatural(String str1, String str2, boolean caseSencible, java.text.Collator collator) {
        int idx1 = 0, idx2 = 0;             // String cursor
        final int len1 = str1.length();     // String 1 length
        final int len2 = str2.length();     // String 2 length
        char c1, c2;


        outer:
        while (true) {
            // A string that runs out first sorts first: for "a" against "a1", the runs "a" and "a"
            // match, then str1 is exhausted and -1 is returned.
            if ((idx1 == len1) && (idx2 == len2)) {
                return 0;
            }
            if (idx1 == len1) {
                return -1;
            }
            if (idx2 == len2) {
                return 1;
            }

            c1 = str1.charAt(idx1);
            c2 = str2.charAt(idx2);

            boolean c1Digit = Character.isDigit(c1);
            boolean c2Digit = Character.isDigit(c2);

            if (!c1Digit || !c2Digit) {

                if (collator != null) {
                    // s and t end each run at the next digit or the string end. The scan starts
                    // one past the cursor, so when only one side begins with a digit, that digit
                    // stays in its run: "1a" against "ab" sends "1a" and "ab" to the collator.
                    int s = idx1 + 1;
                    for (; s < len1; s++) {
                        if (Character.isDigit(str1.charAt(s))) {
                            break;
                        }
                    }
                    int t = idx2 + 1;
                    for (; t < len2; t++) {
                        if (Character.isDigit(str2.charAt(t))) {
                            break;
                        }
                    }
                    int comp;
                    if ((comp = collator.compare(str1.substring(idx1, s), str2.substring(idx2, t))) != 0) {
                        return comp;
                    }

                    //setup index.
                    idx1 = s;
                    idx2 = t;

                    continue;
                } else {

                    // Without a collator, pairs are compared until either side reaches a digit.
                    // When case is ignored, a pair differs only if it still differs after upper-
                    // and then lowercasing.
                    do {
                        if (c1 != c2) {
                            if (caseSencible) {
                                return (c1 - c2);
                            }

                            char u1 = Character.toUpperCase(c1);
                            char u2 = Character.toUpperCase(c2);
                            if (u1 != u2) {
                                c1 = Character.toLowerCase(u1);
                                c2 = Character.toLowerCase(u2);
                                if (c1 != c2) {
                                    return (c1 - c2);
                                }
                            }
                        }

                        // next cursor.
                        idx1++;
                        idx2++;

                        if ((idx1 == len1) && (idx2 == len2)) {
                            return 0;
                        }
                        if (idx1 == len1) {
                            return -1;
                        }
                        if (idx2 == len2) {
                            return 1;
                        }

                        c1 = str1.charAt(idx1);
                        c2 = str2.charAt(idx2);

                    } while (!Character.isDigit(c1) && !Character.isDigit(c2));

                    continue;

                }

            }

            // Skip leading zeros of both numbers, remembering how many there were
            int leadingZeroCount1 = 0;
            while (c1 == '0') {
                leadingZeroCount1++;
                // At the string end the loop stops with c1 still holding '0', which is why the
                // checks below test the index before the character.
                if ((++idx1) == len1) {
                    break;
                }
                c1 = str1.charAt(idx1);
            }
            int leadingZeroCount2 = 0;
            while (c2 == '0') {
                leadingZeroCount2++;
                if ((++idx2) == len2) {
                    break;
                }
                c2 = str2.charAt(idx2);
            }
            boolean c1NoDigit = (idx1 == len1) || (!Character.isDigit(c1));
            boolean c2NoDigit = (idx2 == len2) || (!Character.isDigit(c2));
            // When both numbers are only zeros, as in "0" and "00", comparison resumes after them
            // without the zero counts, so those two compare as 0.
            if (c1NoDigit && c2NoDigit) {
                continue;
            }
            // A number of only zeros sorts before one with a nonzero digit: "0" against "007"
            // gives -1.
            if (c1NoDigit && !c2NoDigit) {
                return -1;
            }
            if (!c1NoDigit && c2NoDigit) {
                return 1;
            }


            // The longer number wins; on equal length the first differing digit decides
            int cmp = 0;
            // For "a12" against "a9", cmp becomes '1' - '9' = -8. Then str2 ends while str1 still
            // has the digit '2', so 1 is returned.
            do {
                if (cmp == 0) {
                    cmp = c1 - c2;
                }

                idx1++;
                idx2++;
                if ((idx1 == len1) && (idx2 == len2)) {
                    break;
                }
                if (idx1 == len1) {
                    // With no difference so far the shorter string loses: "5" against "5x" gives
                    // -1. For "3" against "4x", both numbers end together, the loop breaks and cmp
                    // is returned.
                    if (cmp == 0) {
                        return -1;
                    }
                    if (!Character.isDigit(str2.charAt(idx2))) {
                        break;
                    }
                    return -1;
                }
                if (idx2 == len2) {
                    if (cmp == 0) {
                        return 1;
                    }
                    if (!Character.isDigit(str1.charAt(idx1))) {
                        break;
                    }
                    return 1;
                }

                c1 = str1.charAt(idx1);
                c2 = str2.charAt(idx2);

                c1NoDigit = !Character.isDigit(c1);
                c2NoDigit = !Character.isDigit(c2);
                if (c1NoDigit && c2NoDigit) {
                    // With equal-length numbers, a recorded difference decides; otherwise the
                    // outer loop compares what follows and the zero counts are dropped.
                    if (cmp != 0) {
                        return cmp;
                    }
                    continue outer;
                }
                if (c1NoDigit) {
                    return -1;
                }
                if (c2NoDigit) {
                    return 1;
                }

            } while (true);

            // cmp is 0 here only when both strings ended together. Then fewer leading zeros sorts
            // first: "7" against "007" gives 0 - 2 = -2. Callers should test only the sign.
            if (cmp == 0) {
                cmp = leadingZeroCount1 - leadingZeroCount2;
            }

            return cmp;
        }

    }


}
