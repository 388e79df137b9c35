package unnamed;

/** Labels the trend chart's y axis with one decimal. */
public final class NumberAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return ViewFinder.format(value);
    }
}
