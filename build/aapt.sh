#!/usr/bin/env bash
# Compiles src/main/res with the AARs' res/ (unpacked by build/aars.sh) using Debian's aapt: writes R.java for the
# app, for every R package the code uses (build/r-packages.txt) and for each AAR package, and the resource APK that
# Robolectric loads, named in com/android/tools/test_config.properties on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(-S src/main/res)
packages=$(grep -v '^#' build/r-packages.txt | paste -sd: -)
for d in .aars/*__*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages" >"$target/aapt.log" 2>&1 \
  || { cat "$target/aapt.log" >&2; exit 1; }
abs=$(cd "$target" && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=de.torvero.vag
PROPS
