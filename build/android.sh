#!/usr/bin/env bash
# Run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aar.
# Unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), links
# src/main/res with the AARs' resources by Debian's aapt (v1) into target/resources.ap_, writes
# the libraries' R classes, tells Robolectric where the linked app is, and fails when an id in the
# committed R.java differs from the one aapt gave a resource of the same name.
set -euo pipefail
framework=$1
t=$PWD/target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

resdirs=() packages=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    x=$t/aar/x/$name
    unzip -q "$aar" -d "$x"
    dest=$t/test-classes
    [ -f "$t/aar/main/$name.aar" ] && dest=$t/classes
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$dest" = "$t/classes" ] && [ -s "$x/R.txt" ] || continue
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
    # A library's R.txt holds its dependencies' resources too, so the larger one comes first:
    # dependents before what they depend on, as aapt lets the first -S win.
    [ -n "$(ls -A "$x/res" 2>/dev/null)" ] && resdirs+=("$(wc -l < "$x/R.txt") $x/res")
done
overlays=()
while read -r _ dir; do overlays+=(-S "$dir"); done < <(printf '%s\n' "${resdirs[@]}" | sort -rn)

aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" -A src/main/assets \
    -I "$framework" -F "$t/resources.ap_" -J "$t/generated-sources/r"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.pelrira.dailybible
EOF

# The committed R.java is the app's R class; the one aapt wrote is only compared with it.
ids() { # type.name decimal-value, one a line
    awk '/static final class/ {type=$5} match($0, /int [A-Za-z0-9_]+ *= *[0-9a-fx]+/) {
        split(substr($0, RSTART + 4, RLENGTH - 4), kv, / *= */); print type "." kv[1], kv[2] }' "$1" |
    while read -r key value; do echo "$key $((value))"; done | sort
}
generated=$t/generated-sources/r/com/pelrira/dailybible/R.java
differ=$(join <(ids src/main/java/com/pelrira/dailybible/R.java) <(ids "$generated") | awk '$2 != $3')
rm "$generated"
if [ -n "$differ" ]; then
    echo "R.java (left) and aapt (right) disagree:" >&2
    echo "$differ" >&2
    exit 1
fi
