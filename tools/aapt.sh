#!/usr/bin/env bash
# Makes R.java for the app and for every library package from src/main/res and the unpacked AARs'
# res/ (Debian's aapt), the resources.ap_ that Robolectric loads, and the test_config.properties
# that points Robolectric at them. Run by app.xml in generate-sources.
set -eu
cd "$(dirname "$0")/.."
top=$PWD
gen=target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" target/test-classes/com/android/tools
res=(-S src/main/res)
# The app's R classes live in these packages too (core.R, common.R, resources.R, app.R, social.R).
pkgs=(core common resources app social)
for d in target/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # core 1.9's res uses framework attributes this aapt lacks; core 1.5's res stands in for it.
  [ "$name" = androidx.core.core ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$extra"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=$pkg
PROPS
