package cz.evdero.datasms.data;

public final class R {

    private R() {
    }
}
