#!/usr/bin/env bash
# 1) explode target/aar-files/*.aar -> target/aars/<name>/ and target/test-aar-files/*.aar -> target/test-aars/<name>/
# 2) aapt (v1) over app res + every exploded main AAR's res -> R.java (app, module and AAR packages) + resources .ap_
# usage: aapt.sh <framework-res.apk> <manifest> <app res dir> <target dir> <R out dir> <out .ap_> <extra pkg>[:<extra pkg>...]
set -euo pipefail
FRAMEWORK=$1 MANIFEST=$2 APPRES=$3 TARGET=$4 ROUT=$5 APK=$6 EXTRA=$7

explode() { # <dir of .aar files> <dest>
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar)
    unzip -q -o "$a" -d "$2/$n"
  done
}
explode "$TARGET/aar-files" "$TARGET/aars"

# aapt v1 vs. AAR values written by AGP/aapt2:
#  - <id name="x"/>                      -> <item type="id" name="x"/>     ("Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
find "$TARGET/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g'
# test-only AARs (androidx.test:monitor, espresso-idling-resource, tracing): copy-dependencies with includeScope=test
# copies the whole graph, so drop the ones already exploded for main
mkdir -p "$TARGET/test-aar-files"
for a in "$TARGET"/aar-files/*.aar; do rm -f "$TARGET/test-aar-files/$(basename "$a")"; done
explode "$TARGET/test-aar-files" "$TARGET/test-aars"

# ids of the hand-kept top-level R$<type>.java pieces (e.g. R$string.java), pinned through a generated public.xml
# so that numeric ids in the code keep their values; only names that some resource defines can be pinned, so a
# first aapt pass lists the defined names (R.txt) and the pins are filtered by it. aapt v1 gives attr the first type
# id (0x7f01): attr pins (0x7f04) and the anim pins that hold 0x7f01 can't be kept, so those two types are not pinned.
PUB="$TARGET/generated-res/values/public.xml"; rm -rf "$TARGET/generated-res"
mapfile -t rfiles < <(find "$(dirname "$APPRES")/java" -name 'R$*.java' ! -name 'R$styleable.java' | sort)
pins() { # <R.txt or empty>: prints "type name id" for each pinned name (that R.txt defines)
  for f in "${rfiles[@]}"; do
    t=$(basename "$f" .java); t=${t#R\$}
    grep -oE 'int +[A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)' "$f" | sed -E "s/int +([A-Za-z0-9_]+) *= *(.*)/$t \1 \2/"
  done | sort -u | if [ -n "$1" ]; then awk 'NR==FNR { if ($1 == "int") d[$2 " " $3] = 1; next } ($1 " " $2) in d' "$1" -; else cat; fi
}
args=(-S "$APPRES")
pkgs=($(echo "$EXTRA" | tr ':' ' '))
for d in "$TARGET"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
  fi
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$ROUT"; mkdir -p "$ROUT" "$(dirname "$APK")"
if [ ${#rfiles[@]} -gt 0 ]; then
  SYM="$TARGET/aapt-symbols"; rm -rf "$SYM"; mkdir -p "$SYM"
  aapt package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
    --output-text-symbols "$SYM" -J "$SYM" > /dev/null
  mkdir -p "$(dirname "$PUB")"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    pins "$SYM/R.txt" | grep -vE '^(attr|anim) ' | while read -r t n v; do printf '    <public type="%s" name="%s" id="0x%08x" />\n' "$t" "$n" "$((v))"; done | sort -u
    echo '</resources>'; } > "$PUB"
  args+=(-S "$(dirname "$(dirname "$PUB")")")
fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$ROUT" -F "$APK"
