#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes (classes.jar and libs/*.jar)
# go into target/classes, their resources and manifest packages go to aapt, which makes R for
# app.dorrino and every library package, and target/resources.ap_ (with src/main/assets) for
# Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aars
res=()
packages=()
for aar in "$out"/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes; done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf target/classes/META-INF
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/resources.ap_
