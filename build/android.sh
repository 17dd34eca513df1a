#!/bin/sh
# Build steps that Maven has no plugin for, run in generate-sources (argument: java.home):
# unpack the AARs that dependency:copy-dependencies put in target/aars-*, link the resources with
# Debian's aapt (R classes and the resource apk that Robolectric loads), and build native-lib.
set -e
B=$(pwd)
T=$B/target
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/native"
res=""
pkgs=""
for scope in main test; do
  out=$T/classes
  [ $scope = test ] && out=$T/test-classes
  for a in "$T"/aars-$scope/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && jar xf "$j")
    done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      res="$res -S $d/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
g++ -shared -fPIC -I"$1/include" -I"$1/include/linux" src/main/cpp/*.cpp -o "$T/native/libnative-lib.so"
