#!/usr/bin/env bash
# Compiles src/main/res with the AARs' res/ (unpacked by build/aars.sh) using Debian's aapt: writes the app's
# R.java, and (build/r_classes.py) the R of every R package the code uses (build/r-packages.txt) and of each AAR
# package, and the resource APK that Robolectric loads, named in com/android/tools/test_config.properties on the
# test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(-S src/main/res)
assets=src/main/assets
[ -d "$assets" ] || { assets="$target/assets"; mkdir -p "$assets"; }
grep -v '^#' build/r-packages.txt > "$target/r-packages.txt"
for d in .aars/*__*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$target/r-packages.txt"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" -A "$assets" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" >"$target/aapt.log" 2>&1 \
  || { cat "$target/aapt.log" >&2; exit 1; }
repo=${M2_REPO:-$HOME/.m2/repository}
python3 build/r_classes.py "$gen" de.torvero.vag "$target/r-packages.txt" .aars/stripped-attrs.txt \
  "$repo/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"
abs=$(cd "$target" && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(cd "$assets" && pwd)
android_custom_package=de.torvero.vag
PROPS
