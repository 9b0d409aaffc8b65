/*
 * Holds five public static arrays of attribute resource ids in an abstract class with no other
 * members, so the arrays are read through the class itself.
 */
package app.attrs;

public abstract class StyleAttrs {

    public static final int[] attrIdsA = {16843173, 16843551, 16844359, 2130968622, 2130969208};


    public static final int[] attrIdsB = {2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098};

    public static final int[] attrIdsC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969089, 2130969099, 2130969100, 2130969101, 2130969814};

    public static final int[] attrIdsD = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Shares its first id with attrIdsA.
     */
    public static final int[] attrIdsE = {16843173, 16844052};
}
