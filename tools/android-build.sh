#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in the initialize phase):
# 1. fetch the Android libraries (android-deps.txt), install their classes as local jars (prepare-android.sh);
# 2. copy src/main/java (and stubs/app, stand-ins for libraries no registry serves) into target/src-main,
#    leaving out the files named in tools/excluded.txt;
# 3. package src/main/res with the libraries' res/ by Debian's aapt into target/res-out/resources.ap_
#    (the app's ids pinned to the committed R classes by res/values/public.xml);
# 4. write the library R classes (target/generated-sources/android-r) from the ids aapt gave.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$ROOT/tools"; OUT="$ROOT/target/android"
FW=/usr/share/android-framework-res/framework-res.apk
cd "$ROOT"
if [ ! -f "$OUT/prepared" ] || [ "$T/android-deps.txt" -nt "$OUT/prepared" ]; then
  bash "$T/prepare-android.sh"
  python3 "$T/lib-order.py" "$T/android-deps.txt" "$OUT/aar" > "$OUT/lib-order.txt"
  python3 "$T/sanitize.py" "$OUT/aar" "$OUT/lib-order.txt" "$OUT/libres" > "$OUT/sanitize.log"
  touch "$OUT/prepared"
fi
# sources
rm -rf target/src-main; mkdir -p target/src-main
cp -a src/main/java/. target/src-main/
if [ -d stubs/app ]; then cp -a stubs/app/. target/src-main/; fi
{ grep -v '^\s*\(#\|$\)' "$T/excluded.txt" || true; } | while read -r f; do rm -rf "target/src-main/$f"; done
# resources
RES=target/res-out; rm -rf "$RES"; mkdir -p "$RES/gen"
args=(-S src/main/res)
while read -r lib pkg; do if [ -d "$OUT/libres/$lib/res" ]; then args+=(-S "$OUT/libres/$lib/res"); fi; done < "$OUT/lib-order.txt"
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" "${A[@]}" \
  -I "$FW" -F "$RES/resources.ap_" -J "$RES/gen" --output-text-symbols "$RES"
rm -rf target/generated-sources/android-r
python3 "$T/gen-r.py" "$RES/R.txt" "$OUT/aar" "$OUT/lib-order.txt" target/generated-sources/android-r > "$OUT/gen-r.log" 2>&1
echo "android-build: sources copied, resources packaged, $(find target/generated-sources/android-r -name R.java | wc -l) library R classes"
