#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes) and lets Debian's aapt merge the app's
# res with theirs, writing R for the app and every library package, and target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
res=() pkgs=()
for f in aar/*.aar; do
  a=${f%.aar}
  unzip -qo "$f" -d "$a"
  [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d classes
  [ -d "$a/res" ] && res+=(-S "$a/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml")")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
