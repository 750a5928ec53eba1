#!/usr/bin/env bash
# Links the app's res/ with every AAR's res/ using Debian's aapt (v1, package "aapt") against the
# API-29 framework-res.apk (package "android-framework-res"). Writes:
#   <target>/generated-sources/r/**/R.java  for the app package and for every AAR package whose R
#                                           class is referenced by the AARs' own classes
#   <target>/android/resources.ap_          binary resources (Robolectric's android_resource_apk)
#   <target>/android/AndroidManifest.xml, assets/ (the app's and the AARs'), R.txt
#   <target>/test-classes/com/android/tools/test_config.properties  (Robolectric binary resources)
# usage: aapt-link.sh <repo root> <app target dir> <aar-list.tsv> <merged AAR classes dir>
set -euo pipefail
BASE=$1; T=$2; LIST=$3; CLASSES=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAN=$BASE/src/main/AndroidManifest.xml; RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/r; OUT=$T/android
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/aar-res"
# the app's assets and every AAR's assets (e.g. libphonenumber's metadata), merged
mkdir -p "$OUT/assets"; [ -d "$ASSETS" ] && cp -r "$ASSETS"/. "$OUT/assets"/
ASSETS=$OUT/assets
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAN" | head -1)
# packages whose R class the library bytecode uses (e.g. androidx/appcompat/R$styleable)
find "$CLASSES" -name '*.class' -print0 | xargs -0 cat | grep -aoE '[a-z][A-Za-z0-9_/]*/R\$[a-z]+' \
  | sed -E 's#/R\$[a-z]+$##' | tr / . | sort -u > "$OUT/r-packages-used.txt"
args=(-S "$RES"); pk=(); i=0
while IFS=$'\t' read -r dir pkg hasres; do
  [ -n "$pkg" ] || continue
  if [ "$hasres" = 1 ]; then
    i=$((i + 1)); fixed=$OUT/aar-res/$i-$pkg
    python3 "$(dirname "$0")/sanitize-res.py" "$dir/res" "$fixed" 2>/dev/null
    args+=(-S "$fixed")
  fi
  [ -d "$dir/assets" ] && cp -rn "$dir/assets"/. "$ASSETS"/
  grep -qx "$pkg" "$OUT/r-packages-used.txt" && pk+=("$pkg")
done < "$LIST"
extra=$(printf '%s\n' "${pk[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAN" "${args[@]}" -A "$ASSETS" -I "$FW" \
  --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT" 2> >(grep -v 'nothing matches overlay file' >&2)
cp "$MAN" "$OUT/AndroidManifest.xml"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt: linked $(( ${#args[@]} / 2 )) res dirs; R.java for $APP_PKG + ${#pk[@]} library packages"
