/*
 * Holds two compile-time constant identifiers for XML resources, one apart.
 */
package pro.elrevio.fumiad;

public final class R$xml {

    public static final int fumi_file_path = 2131951618;
    public static final int gdt_file_path = 2131951619;

    public R$xml() {
    }
}
