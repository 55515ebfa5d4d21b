"""Links the first-commit files named in a list (default build/sources.txt: Ant-style patterns under src/main/java;
a line starting with ! leaves files out) into <target>/src, the source folder that Kotlin and javac compile, and
the tests under src/test/java that match a pattern and lie in a listed folder into <target>/test-src. The Hilt component goes apart into
<target>/component-src, where Dagger's processor runs on it alone."""
import glob, os, shutil, sys

root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
target = os.path.abspath(sys.argv[1])
listing = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, 'build', 'sources.txt')
tests = sys.argv[3] if len(sys.argv) > 3 else '**'


def expand(base, pattern):
    if pattern.endswith('**'):
        pattern += '/*'
    return {p for p in glob.glob(pattern, root_dir=base, recursive=True) if os.path.isfile(os.path.join(base, p))}


def link(base, files, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for p in sorted(files):
        if p.endswith(('.kt', '.java')):
            dest = os.path.join(out, p)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(base, p), dest)


java = os.path.join(root, 'src', 'main', 'java')
chosen = set()
for line in open(listing):
    line = line.strip()
    if not line or line.startswith('#'):
        continue
    found = expand(java, line.lstrip('!'))
    chosen = chosen - found if line.startswith('!') else chosen | found
# the application, its Hilt base and its injector name the component that Dagger's processor makes there
component = {p for p in chosen if p.endswith(('AppApplication_HiltComponents.java', 'AppApplication.java',
                                              'AppApplication_GeneratedInjector.java'))}
link(java, chosen - component, os.path.join(target, 'src'))
link(java, component, os.path.join(target, 'component-src'))
# kapt's view leaves out the Room and Dagger code that the first commit holds, which room-compiler and Dagger's
# processor make again (the one-copy step keeps the first commit's)
link(java, {p for p in chosen - component if not p.endswith(('_Impl.java', 'Factory.java', '_MembersInjector.java',
                                                             '_LazyMapKey.java'))}, os.path.join(target, 'kapt-src'))
test_root = os.path.join(root, 'src', 'test', 'java')
test_files = set()
for pattern in tests.split(','):
    test_files |= expand(test_root, pattern.strip()) if os.path.isdir(test_root) else set()
# a part's tests come in with its folders
folders = [l.strip()[:-2] for l in open(listing) if l.strip().endswith('/**') and not l.startswith(('#', '!'))]
test_files = {p for p in test_files if p.startswith(tuple(folders))}
link(test_root, test_files, os.path.join(target, 'test-src'))
print(f'{len(chosen)} listed source files and {len(test_files)} test files linked under {target}')
