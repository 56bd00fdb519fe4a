/*
 * Pairs an integer code with its label, both set by the constructor.
 */
package app.dorrino.data.model;

public class CodeLabel {

    public int code;
    public String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
