#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources, from the project's root, with the build folder as $1.
# Maven puts no AAR on a class path: this unpacks the AARs that the dependency plugin copied, puts
# the app's AAR classes into target/classes and the tests' into target/test-classes, then links
# the app's resources with the AARs' through Debian's aapt, which writes R for the app's package and
# each library package, and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
res=()
packages=()

# $1: folder of AARs, $2: where their classes go
unpack() {
  local aar dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [[ -f $dir/classes.jar ]]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
    if [[ -d $dir/res ]]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  done
}

unpack "$target/aars/main" "$target/classes"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
unpack "$target/aars/test" "$target/test-classes"
