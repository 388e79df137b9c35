/*
 * A plain holder of twelve view references typed as Object, so every user must cast a field to its
 * view class before use; nothing is looked up or checked here.
 */
package unnamed;

/**
 * Holds the bound views of the result screen, in the order BMIResultActivity passes them.
 */
public final class ResultViews {
    public final Object root;
    public final Object backButton;
    public final Object rangeLayout;
    public final Object adviceText;
    public final Object bmiIndexText;
    public final Object categoryText;
    public final Object standardWeightText;
    public final Object statusLayout;
    public final Object shareButton;
    public final Object suitText;
    public final Object infoText;
    public final Object trendButton;

    /**
     * Arguments are stored one to one in declaration order; swapping two of them compiles
     * silently, since all are Object, but puts a view in the wrong field.
     */
    public ResultViews(Object root, Object backButton, Object rangeLayout, Object adviceText, Object bmiIndexText,
                       Object categoryText, Object standardWeightText, Object statusLayout, Object shareButton,
                       Object suitText, Object infoText, Object trendButton) {
        this.root = root;
        this.backButton = backButton;
        this.rangeLayout = rangeLayout;
        this.adviceText = adviceText;
        this.bmiIndexText = bmiIndexText;
        this.categoryText = categoryText;
        this.standardWeightText = standardWeightText;
        this.statusLayout = statusLayout;
        this.shareButton = shareButton;
        this.suitText = suitText;
        this.infoText = infoText;
        this.trendButton = trendButton;
    }
}
