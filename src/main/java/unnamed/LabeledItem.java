/*
 * Holds a LabeledEntry together with copies of its four labels, taken in the constructor, plus a
 * position. The label getters read these copies, not the entry, while getSource still returns the
 * entry itself.
 */
package unnamed;

public class LabeledItem {
    public String firstLabel;
    public String fourthLabel;
    public int position;
    public LabeledEntry source;
    public String secondLabel;
    public String thirdLabel;

    public LabeledItem(LabeledEntry labeledEntry, int position, String token) {
        this.source = labeledEntry;
        this.firstLabel = labeledEntry.getFirstLabel();
        this.secondLabel = labeledEntry.getSecondLabel();
        this.thirdLabel = labeledEntry.getThirdLabel();
        this.fourthLabel = labeledEntry.getFourthLabel();
        this.position = position;
    }

    public String getFourthLabel() {
        return this.fourthLabel;
    }

    public String getThirdLabel() {
        return this.thirdLabel;
    }

    public int getPosition() {
        return this.position;
    }

    public String getFirstLabel() {
        return this.firstLabel;
    }

    public LabeledEntry getSource() {
        return this.source;
    }

    public String getSecondLabel() {
        return this.secondLabel;
    }
}
