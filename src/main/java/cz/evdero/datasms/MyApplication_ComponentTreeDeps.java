/*
 * Empty marker type tied to the application's dependency component tree.
 */
package cz.evdero.datasms;

public final class MyApplication_ComponentTreeDeps {
}
